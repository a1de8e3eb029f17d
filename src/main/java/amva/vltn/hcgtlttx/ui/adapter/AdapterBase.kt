/*
 * Declares an empty generic abstract base class with no members.
 */
package amva.vltn.hcgtlttx.ui.adapter

abstract class AdapterBase<T>
