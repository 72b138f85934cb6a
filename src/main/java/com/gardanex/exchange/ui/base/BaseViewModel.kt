/*
 * Gives event-driven screens a shared base: setEvent hands each event to handleEvent, which turns
 * it into setState calls that replace the whole state through a reducer, and into setEffect calls
 * that queue one-shot effects for the screen to collect.
 */
package com.gardanex.exchange.ui.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

interface UiState

interface UiEvent

interface UiEffect

enum class SelectCurrencyType { FromCurrency, ToCurrency }

/**
 * Screens read [uiState] as Compose state, so a [setState] recomposes them; effects are one-shot
 * and reach a single collector.
 */
abstract class BaseViewModel<E : UiEvent, S : UiState, F : UiEffect> : ViewModel() {

    /**
     * Lazy, so createInitialState runs on first read instead of inside the base constructor,
     * before subclass fields are set.
     */
    private val _uiState: MutableState<S> by lazy { mutableStateOf(createInitialState()) }
    val uiState: State<S> get() = _uiState

    val currentState: S get() = _uiState.value

    /**
     * BUFFERED lets send return without a waiting collector until the buffer fills.
     */
    private val _effect = Channel<F>(Channel.BUFFERED)
    val effect: Flow<F> = _effect.receiveAsFlow()

    abstract fun createInitialState(): S

    abstract fun handleEvent(event: E)

    fun setEvent(event: E) = handleEvent(event)

    /**
     * The reducer gets the current state as receiver and its return value replaces it.
     */
    protected fun setState(reduce: S.() -> S) {
        _uiState.value = currentState.reduce()
    }

    protected fun setEffect(builder: () -> F) {
        viewModelScope.launch { _effect.send(builder()) }
    }
}
