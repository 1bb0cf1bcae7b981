package core.result

/**
 * The payment is a UPI collect request the user approves in their UPI app; nothing to open here.
 */
object UpiCollectResult : SdkResult()
