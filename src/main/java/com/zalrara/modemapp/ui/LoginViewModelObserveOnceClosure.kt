/*
 * Observer that detaches itself from its LiveData on the first change, then hands that value to
 * the wrapped callback.
 */
package com.zalrara.modemapp.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class LoginViewModelObserveOnceClosure<T>(
    private val data: LiveData<T>,
    private val observer: (T) -> Unit,
) : Observer<T> {
    override fun onChanged(value: T) {
        data.removeObserver(this)
        observer(value)
    }
}
