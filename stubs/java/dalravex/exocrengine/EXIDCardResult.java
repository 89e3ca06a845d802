/*
 * Stand-in for the exocr ID-card result (dalravex.exocrengine, not served by any registry): the
 * fields the app resets before a scan.
 */
package dalravex.exocrengine;

public class EXIDCardResult {

    public String name;
    public String sex;
    public String nation;
    public String birth;
    public String address;
    public String cardnum;
    public String office;
    public String validdate;
}
