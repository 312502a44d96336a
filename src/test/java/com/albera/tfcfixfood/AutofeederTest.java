/*
 * Posts end-of-tick player events with Techguns marked as loaded and checks the autofeed. A hungry
 * player is fed first from food stored in TGExtendedPlayer's foodleft and lastSaturation, and
 * otherwise from the first food in Techguns slots 3 to 5. What the bar cannot take is stored, and
 * one sync packet is sent per feed. TGConfig, the packet list and Loader.LOADED are static and
 * shared by all tests.
 */
package com.albera.tfcfixfood;

import static com.albera.tfcfixfood.FoodEatenTest.assertStats;
import static net.minecraftforge.fml.common.gameevent.TickEvent.Phase.END;
import static net.minecraftforge.fml.common.gameevent.TickEvent.Phase.START;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import example.ExampleHost;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import org.junit.Before;
import org.junit.Test;
import techguns.TGConfig;
import techguns.TGPackets;
import techguns.capabilities.TGExtendedPlayer;
import techguns.packets.PacketTGExtendedPlayerSync;

public class AutofeederTest {
    /**
     * Each host re-adds techguns to the static Loader.LOADED, so removing it in one test does not
     * carry over to the next.
     */
    private final ExampleHost host = new ExampleHost(TFCFoodFix.class, "techguns");
    private final EntityPlayerMP player = ExampleHost.player(17, 0F);
    private final FoodStats stats = player.func_71024_bL();
    private final TGExtendedPlayer props = TGExtendedPlayer.get(player);
    private final ItemFood ration = new ItemFood(5, 0.6F, false);

    /**
     * Otherwise an earlier test's switch or packets would leak into this one.
     */
    @Before
    public void reset() {
        TGConfig.disableAutofeeder = false;
        TGPackets.wrapper.sent.clear();
    }

    private ItemStack putFood(int slot, ItemFood food) {
        ItemStack stack = new ItemStack(food, 2);
        props.tg_inventory.func_70299_a(slot, stack);
        return stack;
    }

    private void tick(TickEvent.Phase phase) throws ReflectiveOperationException {
        host.post(new TickEvent.PlayerTickEvent(phase, player));
    }

    @Test
    public void eatsTechgunsFoodAndStoresWhatIsNotNeeded() throws Exception {
        ItemStack food = putFood(3, ration);
        tick(END);
        // The ration heals 5 at modifier 0.6, but only 3 points fit from 17: saturation is 3 × 0.6
        // × 2 = 3.6, and the other 2 points are stored with 0.6.
        assertStats(20, 3.6F, stats);
        assertEquals(1, food.func_190916_E());
        assertEquals(2, props.foodleft);
        assertEquals(0.6F, props.lastSaturation, 0F);
        assertSame(player, ((PacketTGExtendedPlayerSync) TGPackets.wrapper.sent.get(0)).player);
    }

    @Test
    public void storedFoodIsUsedBeforeAnyItem() throws Exception {
        ItemStack food = putFood(3, ration);
        // The 2 stored points at 0.5 fill only 2 of the 3 missing: food 19, saturation 2 × 0.5 × 2
        // = 2, the store emptied and the ration left untouched.
        props.foodleft = 2;
        props.lastSaturation = 0.5F;
        tick(END);
        assertStats(19, 2F, stats);
        assertEquals(0F, props.foodleft + props.lastSaturation, 0F);

        // From 19, one of the 5 stored points is used: saturation 2 + 1 × 0.5 × 2 = 3, with 4
        // points left.
        props.foodleft = 5;
        props.lastSaturation = 0.5F;
        tick(END);
        assertStats(20, 3F, stats);
        assertEquals(4, props.foodleft);
        assertEquals(0.5F, props.lastSaturation, 0F);
        assertEquals(2, food.func_190916_E());
        assertEquals(2, TGPackets.wrapper.sent.size());
    }

    @Test
    public void onlySlots3To5AreSearchedAndTheFirstFoodIsEaten() throws Exception {
        ItemStack outside = putFood(2, ration);
        putFood(6, ration);
        tick(END);
        assertEquals(17, stats.func_75116_a());

        // The slot 4 food's finish returns this empty stack, which is expected back in the slot;
        // its heal 1 gives food 18, yet the slot 5 ration stays.
        ItemStack bowl = new ItemStack(null, 0);
        putFood(4, new ItemFood(1, 0F, false) {
            @Override
            public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
                return bowl;
            }
        });
        ItemStack later = putFood(5, ration);
        tick(END);
        assertEquals(18, stats.func_75116_a());
        assertSame(bowl, props.tg_inventory.func_70301_a(4));
        assertEquals(4, outside.func_190916_E() + later.func_190916_E());
    }

    @Test
    public void fullBarStartPhaseSwitchOffOrNoTechgunsChangeNothing() throws Exception {
        ItemStack food = putFood(3, ration);
        stats.func_75114_a(20);
        tick(END);
        stats.func_75114_a(17);
        tick(START);
        TGConfig.disableAutofeeder = true;
        tick(END);
        TGConfig.disableAutofeeder = false;
        Loader.LOADED.remove("techguns");
        tick(END);
        assertStats(17, 0F, stats);
        assertEquals(2, food.func_190916_E());
        assertEquals(0, TGPackets.wrapper.sent.size());
    }
}
