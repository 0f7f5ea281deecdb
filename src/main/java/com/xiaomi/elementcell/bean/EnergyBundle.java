/*
 * Decodes a labelled bundle made of a title, one EnergyInfo and one Durability from protobuf, and
 * exposes the three through getters and setters.
 */
package com.xiaomi.elementcell.bean;

import java.io.IOException;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.xiaomi.elementcell.bean.util.CommonUtil;

import java.io.Serializable;

public class EnergyBundle  implements Serializable {

    private String title;
    private EnergyInfo energy;
    private Durability durability;

    /**
     * Gets its reader from CommonUtil.getProtoReader and parses one top-level message.
     */
    public static EnergyBundle decode(byte[] data) throws IOException {
        return decode(CommonUtil.getProtoReader(data));
    }
    /**
     * Tags 2 and 3 each hold one nested message, decoded on the same reader. If a tag repeats, the
     * later message replaces the earlier one. If a tag is absent, its getter returns null. Other
     * tags are skipped.
     */
    public static EnergyBundle decode(ProtoReader reader) throws IOException {
        EnergyBundle result = new EnergyBundle();

        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1:
                    result.title = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    result.energy = EnergyInfo.decode(reader);
                    break;
                case 3:
                    result.durability = Durability.decode(reader);
                    break;
                default:
                    reader.skip();
                    break;
            }
        }

        reader.endMessage(token);
        return result;
    }
    public Durability getDurability() {
        return durability;
    }

    public EnergyInfo getEnergy() {
        return energy;
    }

    public String getTitle() {
        return title;
    }

    public void setDurability(Durability durability) {
        this.durability = durability;
    }

    public void setEnergy(EnergyInfo energy) {
        this.energy = energy;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
