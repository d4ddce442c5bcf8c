/*
 * Converts a list of mixed values to an NBT list and back, keeping their order. Each element
 * becomes a compound holding a Type string and a Value whose tag kind depends on that type. Saving
 * names the type after the value's runtime class, and loading switches on that name to rebuild the
 * value. The World and Map entry points are plain aliases of the same private pair.
 */
package net.quaberex.cobblet.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;

import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class NbtArrayLists {
    public static ArrayList<Object> loadGlobalWorld(ListTag tag, HolderLookup.Provider provider) {
        return loadGlobal(tag, provider);
    }

    public static ArrayList<Object> loadGlobalMap(ListTag tag, HolderLookup.Provider provider) {
        return loadGlobal(tag, provider);
    }

    private static ArrayList<Object> loadGlobal(ListTag tag, HolderLookup.Provider provider) {
        ArrayList<Object> list = new ArrayList<>();
        for (Tag item : tag) {
            CompoundTag compound = (CompoundTag)item;
            // Dispatches on the stored simple class name; a name not listed here, such as Integer,
            // falls to default and comes back as a String, so saving the Integer 5 and loading it
            // yields "5".
            Object value = switch (compound.getString("Type")) {
                // Block states and item stacks are rebuilt through the registries in provider, so
                // it must hold the block and item registries the values came from.
                case "BlockState" -> NbtUtils.readBlockState(provider.lookupOrThrow(Registries.BLOCK), compound.getCompound("Value"));
                case "Direction" -> Direction.from3DDataValue(compound.getInt("Value"));
                // An empty stack is saved as an empty compound and parsed back to an empty stack
                // rather than failing.
                case "ItemStack" -> ItemStack.parseOptional(provider, compound.getCompound("Value"));
                case "Boolean" -> compound.getBoolean("Value");
                case "Double" -> compound.getDouble("Value");
                case "String" -> compound.getString("Value");
                case "Vec3" -> {
                    // The three doubles saveGlobal writes for x, y and z.
                    ListTag positions = compound.getList("Value", Tag.TAG_DOUBLE);
                    // An absent or non-double entry reads as 0.0, so a short list yields a zero
                    // coordinate.
                    yield new Vec3(positions.getDouble(0), positions.getDouble(1), positions.getDouble(2));
                }
                case "File" -> new File(compound.getString("Value"));
                case "JsonObject" -> JsonParser.parseString(compound.getString("Value")).getAsJsonObject();
                case "JsonArray" -> JsonParser.parseString(compound.getString("Value")).getAsJsonArray();
                default -> compound.getString("Value");
            };
            list.add(value);
        }
        return list;
    }

    public static ListTag saveGlobalWorld(ArrayList<Object> values, HolderLookup.Provider provider) {
        return saveGlobal(values, provider);
    }

    public static ListTag saveGlobalMap(ArrayList<Object> values, HolderLookup.Provider provider) {
        return saveGlobal(values, provider);
    }

    private static ListTag saveGlobal(ArrayList<Object> values, HolderLookup.Provider provider) {
        ListTag list = new ListTag();
        for (int i = 0; i < values.size(); i++) {
            CompoundTag compound = new CompoundTag();
            // The type name is the runtime class's simple name, so a null element throws here, and
            // an instance of a subclass of a listed type is written by its case below but reloaded
            // through the default branch.
            compound.putString("Type", values.get(i).getClass().getSimpleName());
            switch (values.get(i)) {
                case BlockState blockState -> compound.put("Value", NbtUtils.writeBlockState(blockState));
                case Direction direction -> compound.putInt("Value", direction.get3DDataValue());
                case ItemStack itemStack -> compound.put("Value", itemStack.saveOptional(provider));
                case Boolean bool -> compound.putBoolean("Value", bool);
                case Double doub -> compound.putDouble("Value", doub);
                case String str -> compound.putString("Value", str);
                case Vec3 vec -> {
                    ListTag pos = new ListTag();
                    pos.add(DoubleTag.valueOf(vec.x));
                    pos.add(DoubleTag.valueOf(vec.y));
                    pos.add(DoubleTag.valueOf(vec.z));
                    compound.put("Value", pos);
                }
                case File file -> compound.putString("Value", file.getPath());
                case JsonObject jsObj -> compound.putString("Value", jsObj.toString());
                case JsonArray jsArr -> compound.putString("Value", jsArr.toString());
                // Any other value is stored as its String.valueOf text.
                default -> compound.putString("Value", String.valueOf(values.get(i)));
            }
            list.add(compound);
        }
        return list;
    }
}
