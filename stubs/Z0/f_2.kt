// Stand-in: kotlin.Lazy.
package Z0

typealias f_2 = Lazy<*>
