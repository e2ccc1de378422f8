/*
 * An assembly option read by Gson: an int id and the assembly name, both read-only.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data;

import com.google.gson.annotations.SerializedName;

public class AssemblyItem {

    @SerializedName("id")
    private int id;

    @SerializedName("assembly")
    private String assembly;

    /**
     * 0 when "id" is missing.
     */
    public int getId() {
        return id;
    }

    public String getAssembly() {
        return assembly;
    }

    /**
     * Returns only the assembly name: the assembly pickers show this text.
     */
    @Override
    public String toString() {
        // Null when the reply omits "assembly".
        return assembly;
    }
}
