/*
 * Declares an empty final class in the app package with no declared members.
 */
package com.telvorix.welnotia;

public final class R$attr {
}
