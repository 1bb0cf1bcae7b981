/*
 * Holds shared static instances of the validation, operator-code and network-check helpers,
 * created once when the class loads.
 */
package com.beldero.config;

import com.beldero.network.NetWorkCheck;
import com.beldero.utilities.ValidationUtils;

public class CommonsObjects {

    public static ValidationUtils validationUtils = new ValidationUtils();
    public static CommonCustomDialog commonCustomDialog = new CommonCustomDialog();
    public static NetWorkCheck networkCheck = new NetWorkCheck();
}
