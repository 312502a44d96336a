// Stand-in for TFC's food data: water, and nutrients as grain, fruit, vegetables, meat, dairy.
package net.dries007.tfc.api.capability.food;

public class FoodData {
    private final float water;
    private final float[] nutrients;

    public FoodData(float water, float[] nutrients) {
        this.water = water;
        this.nutrients = nutrients;
    }

    public float getWater() {
        return water;
    }

    public float[] getNutrients() {
        return nutrients;
    }
}
