package results

import android.os.Bundle
import core.result.BaseResult

/**
 * The end of a payment as the payment screen returns it: the answer text, whether the user
 * cancelled, and any extras to pass on.
 */
class TransactionResult(val result: String?, val isUserCancelled: Boolean?, val extras: Bundle?) : BaseResult()
