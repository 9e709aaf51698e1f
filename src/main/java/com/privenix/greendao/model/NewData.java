package com.privenix.greendao.model;

/**
 * Entity of table NEW_DATA (only its key). Plain class: no greenDAO annotation processing runs.
 */
public class NewData {

    /**
     * null until the row is inserted, when the DAO writes the assigned rowid here.
     */
    private Long id;

    public NewData() {
    }

    public NewData(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
