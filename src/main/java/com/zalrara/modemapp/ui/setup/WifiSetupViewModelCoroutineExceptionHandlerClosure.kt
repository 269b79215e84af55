/*
 * Coroutine exception handler for the Wi-Fi setup view model: any failure that reaches it prints
 * its stack trace and becomes an error result on the view model's result LiveData.
 */
package com.zalrara.modemapp.ui.setup

import com.zalrara.modemapp.utility.Resource

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class WifiSetupViewModelCoroutineExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: WifiSetupViewModel
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // A null message becomes the text "null" through toString().
        viewModel.result.postValue(Resource.error(exception.message.toString()))
    }
}
