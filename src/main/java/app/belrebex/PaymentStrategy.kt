package app.belrebex

import android.content.Context
import android.content.Intent
import app.core.ObjectFactory
import com.valdano.intent.sdk.api.models.transaction.primitive.TransactionRequest

/**
 * How a transaction is started: the event reporting it, then the intent of the payment screen.
 */
interface PaymentStrategy {
    /**
     * Reports the transaction's event; it is expected to run before the screen's intent is built.
     */
    fun initiate(sdk: ObjectFactory, request: TransactionRequest)

    /**
     * The returned intent opens the payment screen for this request; the context must be able to
     * start activities.
     */
    fun buildActivityIntent(activity: Context, sdk: ObjectFactory, request: TransactionRequest): Intent
}
