package core.result;

/**
 * A value the payment screen's view model posts to it (a step to take or the final result).
 */
public abstract class BaseResult {
}
