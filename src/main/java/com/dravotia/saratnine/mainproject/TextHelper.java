package com.dravotia.saratnine.mainproject;

/**
 * The same helper as AuthUtils under the name PaymentActionListener calls: concat is AuthUtils.concat.
 */
public final class TextHelper extends AuthUtils {
}
