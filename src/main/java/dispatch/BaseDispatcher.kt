/*
 * Declares the sealed base for main-thread coroutine dispatchers that also schedule delays.
 */
package dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
internal sealed class BaseDispatcher : MainCoroutineDispatcher(), Delay
