/*
 * Casts each value the flow emits to a nullable list of modem info entities and posts it to
 * modemInfoEntity.
 */
package com.zalrara.modemapp.ui

import kotlinx.coroutines.flow.FlowCollector

class LoginViewModelGetModemInfoCollectClosure(private val viewModel: LoginViewModel)  : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        viewModel.modemInfoEntity.postValue(value as List<com.zalrara.modemapp.db.entity.ModemInfoEntity>?)
    }

}
