/*
 * An unchecked exception whose message appends the dependencies as a list, so ("cycle", a, b)
 * reads "cycle [a, b]".
 */
package net.evberix.kutil.kutil.api.dependency

class DependencyCirculationException(
    message: String, cause: Throwable?, vararg dependencies: Any,
): RuntimeException(
    "$message ${dependencies.toList()}", cause,
) {
    constructor(message: String, vararg dependencies: Any): this(message, null, *dependencies)
}
