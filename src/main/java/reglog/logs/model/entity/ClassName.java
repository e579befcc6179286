/*
 * Plain mutable holder pairing an int ID with a class name, shaped like a TB_CLASSNAME row; its
 * setters do no checking.
 */
package reglog.logs.model.entity;

public class ClassName {

    private int idClassName;
    private String nameClass;

    public int getIdClassName() {
        return idClassName;
    }

    public void setIdClassName(int idClassName) {
        this.idClassName = idClassName;
    }

    public String getNameClass() {
        return nameClass;
    }

    public void setNameClass(String nameClass) {
        this.nameClass = nameClass;
    }

}
