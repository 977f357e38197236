/*
 * Declares an empty final class in the asyncPrint package; it has no fields or methods.
 */
package com.valsaren.sqlmpos.asyncPrint;

public final class EscPosPrintHandler$$ExternalSyntheticBackport0 {
}
