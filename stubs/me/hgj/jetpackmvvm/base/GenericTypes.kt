// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): finds the ViewModel and binding classes a page
// names in its generic superclass, and inflates the binding with the generated static `inflate` method.
package me.hgj.jetpackmvvm.base

import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.reflect.ParameterizedType

/** The first type argument, walking up from [page]'s class, that is a subclass of [base]. */
@Suppress("UNCHECKED_CAST")
internal fun <T> typeArgument(page: Any, base: Class<T>): Class<T> {
    var type: Class<*>? = page.javaClass
    while (type != null) {
        val generic = type.genericSuperclass
        if (generic is ParameterizedType) {
            for (argument in generic.actualTypeArguments) {
                if (argument is Class<*> && base.isAssignableFrom(argument)) return argument as Class<T>
            }
        }
        type = type.superclass
    }
    throw IllegalStateException("${page.javaClass.name} names no ${base.simpleName} type")
}

/** Calls the binding class's generated `inflate(LayoutInflater, ViewGroup, boolean)`. */
@Suppress("UNCHECKED_CAST")
internal fun <B> inflateBinding(bindingClass: Class<*>, inflater: LayoutInflater, parent: ViewGroup?): B =
    bindingClass.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    ).invoke(null, inflater, parent, false) as B
