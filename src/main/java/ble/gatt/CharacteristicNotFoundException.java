package ble.gatt;

import java.util.UUID;

/**
 * This exception is thrown when trying to access a {@link UUID} which cannot be found in your
 * gatt profile.
 */
 public class CharacteristicNotFoundException extends BleException2 {
    /**
     * Kept so a handler can read which UUID was missing without parsing the message text.
     */
    private final UUID characteristicUUID;

    public CharacteristicNotFoundException(UUID characteristicUUID) {
        super("Characteristic not found with UUID " + characteristicUUID);
        this.characteristicUUID = characteristicUUID;
    }

    public UUID getCharacteristicUUID() {
        return characteristicUUID;
    }

    /**
     * @deprecated Use {@link #getCharacteristicUUID}
     */
    @Deprecated
    public UUID getCharactersisticUUID() {
        // Returns the same field as getCharacteristicUUID.
        return characteristicUUID;
    }

}
