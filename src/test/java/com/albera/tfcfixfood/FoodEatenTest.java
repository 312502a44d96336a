/*
 * Checks eating an ItemFood through the finished-use event: a server player gains vanilla heal and
 * saturation, capped at 20 food and at the new food level; a client world or heal 0 changes
 * nothing.
 */
package com.albera.tfcfixfood;

import static org.junit.Assert.assertEquals;

import example.ExampleHost;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemFood;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;
import org.junit.Test;

public class FoodEatenTest {
    private final ExampleHost host = new ExampleHost(TFCFoodFix.class);

    private FoodStats eat(EntityPlayerMP player, int heal, float modifier) throws ReflectiveOperationException {
        host.eat(player, new ItemFood(heal, modifier, false));
        return player.func_71024_bL();
    }

    static void assertStats(int food, float saturation, FoodStats stats) {
        assertEquals(food, stats.func_75116_a());
        assertEquals(saturation, stats.func_75115_e(), 1e-5F);
    }

    @Test
    public void eatingAddsVanillaHealAndSaturation() throws Exception {
        // Food is 10 + 4 = 14 and saturation is 4 × 0.3 × 2 = 2.4.
        assertStats(14, 2.4F, eat(ExampleHost.player(10, 0F), 4, 0.3F));
    }

    @Test
    public void clientWorldOrZeroHealChangesNothing() throws Exception {
        EntityPlayerMP client = ExampleHost.player(10, 0F);
        client.field_70170_p = new World(true);
        assertStats(10, 0F, eat(client, 4, 0.3F));
        assertStats(5, 10F, eat(ExampleHost.player(5, 10F), 0, 0.3F));
    }

    @Test
    public void foodStopsAt20AndSaturationAtNewFoodLevel() throws Exception {
        // 18 + 4 stops at 20, and 19 + 4 × 1 × 2 = 27 stops at 20; below, 5 + 2 × 2 × 2 = 13 stops
        // at the new food level 7.
        assertStats(20, 20F, eat(ExampleHost.player(18, 19F), 4, 1F));
        assertStats(7, 7F, eat(ExampleHost.player(5, 5F), 2, 2F));
    }
}
