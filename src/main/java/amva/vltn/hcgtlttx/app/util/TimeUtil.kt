package amva.vltn.hcgtlttx.app.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

object TimeUtil {

    // Emits total down to 0, one value per second, then calls onFinish.
    suspend fun countDownCoroutines(total: Int, onTick: (Int) -> Unit, onFinish: () -> Unit) {
        flow {
            for (i in total downTo 0) {
                emit(i)
                delay(1000)
            }
        }.onCompletion { onFinish.invoke() }
            .collect { onTick.invoke(it) }
    }
}
