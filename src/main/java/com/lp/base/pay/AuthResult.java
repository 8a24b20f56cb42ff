package com.lp.base.pay;

/**
 * The outcome of an Alipay authorisation, as AlipayResultCallback reports it; the app asks for none.
 */
public class AuthResult {
}
