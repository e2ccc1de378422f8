/*
 * Carries a Gson-parsed reply holding an "assembly" list, a "party" list and an "error" flag,
 * exposed through plain getters and setters.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateAssemblyResponse {

    /**
     * No defaults are filled in. A missing "assembly" or "party" key leaves that list null and a
     * missing "error" leaves false, so callers must null-check both lists before use.
     */
    @SerializedName("assembly")
    private List<AssemblyItem> assembly;

    @SerializedName("error")
    private boolean error;

    /**
     * With no import, PartyItem resolves to this package's own class, not the models PartyItem
     * used by LoginUserData.
     */
    @SerializedName("party")
    private List<PartyItem> party;

    public List<AssemblyItem> getAssembly() {
        return assembly;
    }

    public void setAssembly(List<AssemblyItem> assembly) {
        this.assembly = assembly;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public List<PartyItem> getParty() {
        return party;
    }

    public void setParty(List<PartyItem> party) {
        this.party = party;
    }

    @Override
    public String toString() {
        return
                "StateAssemblyResponse{" +
                        "assembly = '" + assembly + '\'' +
                        ",error = '" + error + '\'' +
                        ",party = '" + party + '\'' +
                        "}";
    }
}
