// Stand-in for Forge's network channel: keeps what it sends.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public class SimpleNetworkWrapper {
    public final List<IMessage> sent = new ArrayList<>();

    public void sendTo(IMessage message, EntityPlayerMP player) {
        sent.add(message);
    }
}
