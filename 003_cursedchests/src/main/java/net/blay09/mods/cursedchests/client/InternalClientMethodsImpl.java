/*
 * Client-side implementation of InternalClientMethods that adds no members of its own.
 */
package net.blay09.mods.cursedchests.client;

import net.blay09.mods.cursedchests.api.client.InternalClientMethods;

public class InternalClientMethodsImpl implements InternalClientMethods {

}
