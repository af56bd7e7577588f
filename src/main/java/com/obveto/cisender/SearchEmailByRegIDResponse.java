package com.obveto.cisender;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SearchEmailByRegIDResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SearchEmailByRegIDResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="email" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="debug" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchEmailByRegIDResponse", propOrder = { "email", "debug" })
public class SearchEmailByRegIDResponse {

    // With FIELD access, JAXB reads and writes these fields directly, not through the getters and
    // setters. Because the element is both required and nillable, it is always written, and a null
    // value goes out as xsi:nil instead of being left out.
    @XmlElement(required = true, nillable = true)
    protected String email;
    // propOrder puts email before debug in the XML. Renaming a field means updating propOrder to
    // match.
    @XmlElement(required = true, nillable = true)
    protected String debug;

    /**
     * Gets the value of the email property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEmail() {
        return email;
    }

    /**
     * Sets the value of the email property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setEmail(String value) {
        this.email = value;
    }

    /**
     * Gets the value of the debug property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDebug() {
        return debug;
    }

    /**
     * Sets the value of the debug property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDebug(String value) {
        this.debug = value;
    }

}
