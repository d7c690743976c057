/*
 * Holds a PDF and a PNG, each as a Base64-encoded string.
 */
package com.tormeria.physical.vo.res;

import lombok.Data;

@Data
public class MedicalExaminationPdfRes {
    private String pdfBase64String;
    private String pngBase64String;
}
