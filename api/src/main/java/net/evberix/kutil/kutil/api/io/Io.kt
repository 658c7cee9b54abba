/*
 * Declares an empty marker interface with no members to implement.
 */
package net.evberix.kutil.kutil.api.io

interface Io
