// Stand-in for Fabric API's AttachmentSyncPredicate: which players a value is synced to.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.BiPredicate;

import net.minecraft.server.level.ServerPlayer;

public interface AttachmentSyncPredicate extends BiPredicate<Object, ServerPlayer> {
	static AttachmentSyncPredicate targetOnly() {
		return (target, player) -> target == player;
	}
}
