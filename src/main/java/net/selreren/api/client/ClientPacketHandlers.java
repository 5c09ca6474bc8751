/*
 * Applies variable sync packets on the client. Saved data is rebuilt as a fresh object and handed
 * to the ObliviousVariables platform, which stores it in place of the old value. Player variables
 * are instead filled in place on whatever object getPlayerVars returns for
 * class_310.method_1551().field_1724. Both paths rely on ReflectionNBTHandler.load to copy the
 * tag's values into the object.
 */
package net.selreren.api.client;

import net.selreren.api.multiplatform.variables.VarScope;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.api.network.variables.ReflectionNBTHandler;
import net.selreren.api.network.variables.packets.PlayerVariablesSyncPacket;
import net.selreren.api.network.variables.packets.SavedDataSyncPacket;
import net.minecraft.class_310;

public final class ClientPacketHandlers {
    /**
     * Builds the variable from the tag and replaces the client's copy: the one MAP copy, or the
     * WORLD copy of the client level's dimension.
     */
    public static void handleSavedDataSync(SavedDataSyncPacket packet) {
        Object value;
        try {
            // getDeclaredConstructor needs a no-argument constructor. If it is missing or
            // newInstance fails, the IllegalStateException ends the handler before anything is
            // stored.
            value = packet.clazz().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ReflectionNBTHandler.load(value, packet.tag());

        ObliviousVariables.IPlatform vars = ObliviousVariables.get();
        if (vars.getScope(packet.clazz()) == VarScope.MAP) {
            vars.setClientMapVar(packet.clazz(), value);
        } else {
            vars.setClientWorldVar(class_310.method_1551().field_1687.method_27983(), packet.clazz(), value);
        }
    }

    /**
     * Loads the tag into the local player's variable.
     */
    public static void handlePlayerVariablesSync(PlayerVariablesSyncPacket packet) {
        ReflectionNBTHandler.load(ObliviousVariables.getPlayerVars(class_310.method_1551().field_1724, packet.clazz()), packet.tag());
    }
}
