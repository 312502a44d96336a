// Stand-in for Techguns' player sync packet.
package techguns.packets;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import techguns.capabilities.TGExtendedPlayer;

public class PacketTGExtendedPlayerSync implements IMessage {
    public final EntityPlayer player;

    /**
     * This stub ignores props and sync; the Techguns packet carries them.
     */
    public PacketTGExtendedPlayerSync(EntityPlayer player, TGExtendedPlayer props, boolean sync) {
        this.player = player;
    }
}
