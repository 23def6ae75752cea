/*
 * Groups the item types behind the filter lists and, beside each, a reply type Gson fills from a
 * list under data. The items name their ids differently: Project uses _id, Province province_id,
 * District district_id, Block and Floor the inherited C_id, while Apartment carries only its
 * apartment string. A caller picks the Model that matches the endpoint, since every list sits
 * under the same data key but the item fields differ.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.EObject;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;

/**
 * The choices of the location and building filters, each with the response holding its list
 * under the "data" key.
 */
public class Filter {

    /**
     * Each item is a building: _id and name.
     */
    public static class Project extends EObject {
        /**
         * Read from the _id key, not from the inherited C_id.
         */
        @Expose
        @SerializedName("_id")
        private String _id;
        @Expose
        @SerializedName("name")
        private String name;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Each element of the data array is parsed as a Project.
     */
    public static class ProjectModel extends ERespond {
        @Expose
        @SerializedName("data")
        private List<Project> projectList = null;

        public List<Project> getProjectList() {
            return projectList;
        }
    }

    /**
     * Its id is the province_id string; name is what a list shows.
     */
    public static class Province extends EObject {
        @Expose
        @SerializedName("province_id")
        private String province_id;
        @Expose
        @SerializedName("name")
        private String name;

        public String getProvince_id() {
            return province_id;
        }

        public String getName() {
            return name;
        }
    }

    public static class ProvinceModel extends ERespond {
        @Expose
        @SerializedName("data")
        private List<Province> provinceList = null;

        public List<Province> getProvinceList() {
            return provinceList;
        }
    }

    /**
     * Same shape as Province, keyed by district_id.
     */
    public static class District extends EObject {
        @Expose
        @SerializedName("district_id")
        private String district_id;
        @Expose
        @SerializedName("name")
        private String name;

        public String getDistrict_id() {
            return district_id;
        }

        public String getName() {
            return name;
        }
    }

    public static class DistrictModel extends ERespond {
        @Expose
        @SerializedName("data")
        private List<District> districtList = null;

        public List<District> getDistrictList() {
            return districtList;
        }
    }

    /**
     * Its id is the inherited C_id, a number.
     */
    public static class Block extends EObject {
        @Expose
        @SerializedName("name")
        private String name;

        /**
         * Exposes the inherited id under one name, so code written for Block reads a Floor's id
         * too.
         */
        public String getC_id() {
            return getcId();
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Null when the reply has no data list.
     */
    public static class BlockModel extends ERespond {
        @Expose
        @SerializedName("data")
        private List<Block> blockList = null;

        public List<Block> getBlockList() {
            return blockList;
        }
    }

    /**
     * A floor has the same fields as a block.
     */
    public static class Floor extends Block {
    }

    /**
     * Holds Floor items, which parse exactly as Block items since Floor adds no fields.
     */
    public static class FloorModel extends ERespond {
        @Expose
        @SerializedName("data")
        private List<Floor> floorList = null;

        public List<Floor> getFloorList() {
            return floorList;
        }
    }

    /**
     * No name field: the apartment string is the only value this class adds.
     */
    public static class Apartment extends EObject {
        @Expose
        @SerializedName("apartment")
        private String apartment;

        public String getApartment() {
            return apartment;
        }
    }

    /**
     * Null when data is missing, as in the other Model classes here.
     */
    public static class ApartmentModel extends ERespond {
        @Expose
        @SerializedName("data")
        private List<Apartment> apartmentList = null;

        public List<Apartment> getApartmentList() {
            return apartmentList;
        }
    }
}
