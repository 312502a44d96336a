// Stand-in for Forge's network message.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessage {
}
