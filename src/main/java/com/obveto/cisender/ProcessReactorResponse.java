package com.obveto.cisender;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ProcessReactorResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ProcessReactorResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="successcode" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="statusmsg" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProcessReactorResponse", propOrder = { "successcode", "statusmsg" })
public class ProcessReactorResponse {

    @XmlElement(required = true, nillable = true)
    protected String successcode;
    @XmlElement(required = true, nillable = true)
    protected String statusmsg;

    /**
     * Gets the value of the successcode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSuccesscode() {
        return successcode;
    }

    /**
     * Sets the value of the successcode property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSuccesscode(String value) {
        this.successcode = value;
    }

    /**
     * Gets the value of the statusmsg property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getStatusmsg() {
        return statusmsg;
    }

    /**
     * Sets the value of the statusmsg property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setStatusmsg(String value) {
        this.statusmsg = value;
    }

}
