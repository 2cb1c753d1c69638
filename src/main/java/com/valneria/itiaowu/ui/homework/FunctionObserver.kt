/*
 * Adapts a one-argument function into a LiveData Observer that hands each new value straight to
 * that function.
 */
package com.valneria.itiaowu.ui.homework

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }

    /**
     * Equality rests on the wrapped function alone, matching hashCode, so two wrappers of one
     * function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter) && function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
