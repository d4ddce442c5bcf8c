package net.quaberex.cobblet.procedures;

import net.minecraft.world.entity.Entity;
import net.quaberex.cobblet.network.CobbletModVariables;

public class GetPlayerPurseValueProcedure {
	/**
	 * Returns an empty string for a null entity.
	 */
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		double length_ = 0;
		double zeroCount = 0;
		String res = "";
		// Get the length of the number
		length_ = (entity.getData(CobbletModVariables.PLAYER_VARIABLES).player_purse + "").length();
		// Pad the text to 8 characters
		zeroCount = 8 - length_;
		// Prepend the leading zeroes
		for (int i = 0; i < (int) zeroCount; i++) {
			res += "0";
		}
		res += entity.getData(CobbletModVariables.PLAYER_VARIABLES).player_purse;
		return res;
	}
}
