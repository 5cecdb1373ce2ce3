/*
 * A raw HashMap subclass that declares no members of its own.
 */
package app.payment;

import java.util.HashMap;

public final class SignatureMap extends HashMap {
}
