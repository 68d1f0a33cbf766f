// Stand-in: an interface of CompatUtils; nothing of it is called.
package O

interface g_2
