/*
 * Holds one shared composable lambda, keyed 210278214, that renders ManagingLargeCardScreen with
 * no modifier, a remembered navigation controller and a PreviewRefillViewModel. The lambda reads
 * the change flags to decide whether to run or skip its group. When tracing is active, it wraps
 * the screen call in trace start and end events.
 */
package com.belvatra.md.refill.managingCreditCard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController

import com.belvatra.md.refill.mockData.refill.PreviewRefillViewModel

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsManagingLargeCardScreenKt {
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$210278214`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            210278214,
            false,
            { composer: Composer, changed: Int ->
                sourceInformation(composer, "C222@8877L23,221@8824L142:ManagingLargeCardScreen.kt#kcgwuw")
                // The body runs unless the low two bits of changed equal 2. For example, changed 2
                // skips to the group end, while changed 0 or 1 renders the screen.
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            210278214,
                            changed,
                            -1,
                            "com.belvatra.md.refill.managingCreditCard.ComposableSingletons\$ManagingLargeCardScreenKt.lambda\$210278214.<anonymous> (ManagingLargeCardScreen.kt:221)",
                        )
                    }
                    // rememberNavController is called through this composer, so the controller is
                    // remembered across recompositions of this lambda. A new
                    // PreviewRefillViewModel is built on every run.
                    ManagingLargeCardScreen(
                        modifier = null,
                        navController = rememberNavController(arrayOf<Navigator<*>>(), composer, 0),
                        refillViewModel = PreviewRefillViewModel(),
                        composer = composer,
                        changed = 0,
                        changed1 = 1,
                    )
                    // This is paired with the traceEventStart above and is guarded by the same
                    // check, so start and end events stay balanced.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            },
        ) as Function2<Composer, Int, Unit>
}
