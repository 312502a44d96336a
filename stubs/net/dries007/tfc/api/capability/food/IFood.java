// Stand-in for TFC's food capability.
package net.dries007.tfc.api.capability.food;

public interface IFood {
    FoodData getData();
}
