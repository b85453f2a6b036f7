package app.selnolio

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Emits the text followed by a growing row of dots, restarting after maxLength dots
fun textAnimatorFlow(maxLength: Int, text: String): Flow<String> = flow {
    // The first emission already has one dot; with maxLength 3 the output cycles "text.", "text..",
    // "text...", then "text." again.
    val stringBuilder = StringBuilder()
    // Never completes on its own; the collector has to cancel it.
    while (true) {
        if (stringBuilder.length >= maxLength){
            stringBuilder.setLength(0)
        }
        stringBuilder.append(".")
        emit("$text$stringBuilder")
        delay(300)
    }
}
