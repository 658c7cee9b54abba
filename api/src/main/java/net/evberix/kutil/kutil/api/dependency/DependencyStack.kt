/*
 * Records a resolution path immutably; add throws on a repeated item, otherwise returns an
 * extended copy.
 */
package net.evberix.kutil.kutil.api.dependency

class DependencyStack<T : Any>(private val stack: List<T>) {
    constructor(): this(mutableListOf())

    fun add(dependency: T): DependencyStack<T> {
        if (stack.contains(dependency)) {
            throw DependencyCirculationException("unit has bean circular reference", dependency)
        }
        // The copy leaves earlier stacks holding their own shorter path.
        val newList = stack.toMutableList()
        newList.add(dependency)
        return DependencyStack(newList)
    }
}
