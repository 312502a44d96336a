// Stand-in for Techguns' per-player data: stored food and the Techguns inventory.
package techguns.capabilities;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;

public class TGExtendedPlayer {
    private static final Map<EntityPlayer, TGExtendedPlayer> PLAYERS = new WeakHashMap<>();

    public short foodleft;
    public float lastSaturation;
    public IInventory tg_inventory = new InventoryBasic(8);

    public static TGExtendedPlayer get(EntityPlayer player) {
        return PLAYERS.computeIfAbsent(player, p -> new TGExtendedPlayer());
    }
}
