/*
 * Exposes the per-player map of attached values that PlayerDataManager reads and writes.
 */
package net.blay09.mods.cursedchests.data;

import java.util.Map;

public interface PlayerDataHolder {
    Map<PlayerDataManager.PlayerDataKey<?>, Object> cursedchests$getDataAttachments();
}
