/*
 * Declares an interface with no methods, constants or nested types.
 */
package net.blay09.mods.cursedchests.api.client;

public interface InternalClientMethods {
}
