/*
 * Plain mutable holder for one workstation record: the int ID stays 0 and the name stays null
 * until set, and its setters do no checking.
 */
package reglog.logs.model.entity;

public class Workstation {

    private int idWorkstation;
    private String workstationName;

    public int getIdWorkstation() {
        return idWorkstation;
    }

    public void setIdWorkstation(int idWorkstation) {
        this.idWorkstation = idWorkstation;
    }

    public String getWorkstationName() {
        return workstationName;
    }

    public void setWorkstationName(String workstationName) {
        this.workstationName = workstationName;
    }
}
