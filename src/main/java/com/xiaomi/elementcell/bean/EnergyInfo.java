/*
 * Holds five strings decoded from protobuf tags 1 to 5 in declaration order, with getters, setters
 * and a toString.
 */
package com.xiaomi.elementcell.bean;

import java.io.IOException;

import okio.Buffer;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;

import java.io.Serializable;

public  class EnergyInfo implements Serializable {

    private String energy_image;

    private String energy_info;

    private String product_energy;

    private String product_energy_info;
    private String description;

    // Constructors, getters, and setters

    // Default constructor
    public EnergyInfo() {
    }

    // Parameterized constructor
    public EnergyInfo(String energy_image, String energy_info, String product_energy, String product_energy_info) {
        // The four-argument constructor does not take description, so it stays null until
        // setDescription or decode sets it.
        this.energy_image = energy_image;
        this.energy_info = energy_info;
        this.product_energy = product_energy;
        this.product_energy_info = product_energy_info;
    }

    /**
     * Copies the bytes into a new okio Buffer, wraps that in a ProtoReader and parses one
     * top-level message.
     */
    public static EnergyInfo decode(byte[] data) throws IOException {
        return decode(new ProtoReader(new Buffer().write(data)));
    }
    // Getter and setter methods

    public String getEnergy_image() {
        return energy_image;
    }

    public void setEnergy_image(String energy_image) {
        this.energy_image = energy_image;
    }

    public String getEnergy_info() {
        return energy_info;
    }

    public void setEnergy_info(String energy_info) {
        this.energy_info = energy_info;
    }

    public String getProduct_energy() {
        return product_energy;
    }

    public void setProduct_energy(String product_energy) {
        this.product_energy = product_energy;
    }

    public String getProduct_energy_info() {
        return product_energy_info;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setProduct_energy_info(String product_energy_info) {
        this.product_energy_info = product_energy_info;
    }

    /**
     * Maps tags 1 to 5 to the five strings in order. A missing tag leaves its field null, a
     * repeated tag keeps the last value, and other tags are skipped. endMessage must follow the
     * loop with the same token, so that a reader shared with an enclosing decode such as
     * EnergyBundle or Children can continue after this message.
     */
    public static EnergyInfo decode(ProtoReader reader) throws IOException {
        EnergyInfo result = new EnergyInfo();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1:
                    result.energy_image = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    result.energy_info = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    result.product_energy = ProtoAdapter.STRING.decode(reader);
                    break;
                case 4:
                    result.product_energy_info = ProtoAdapter.STRING.decode(reader);
                    break;
                case 5:
                    result.description = ProtoAdapter.STRING.decode(reader);
                    break;

                default:
                    reader.skip();
                    break;
            }
        }
        reader.endMessage(token);
        return result;
    }

    @Override
    public String toString() {
        // Includes all five fields: the constructor's four plus description.
        return "EnergyInfo{" +
                "energy_image='" + energy_image + '\'' +
                ",energy_info='" + energy_info + '\'' +
                ",product_energy='" + product_energy + '\'' +
                ",product_energy_info='" + product_energy_info +
                ",description='" + description +
                '}';
    }
}
